package com.welsalia.statistics;

import androidx.databinding.DataBinderMapper;

/**
 * This module has no binding layouts, so its mapper holds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
