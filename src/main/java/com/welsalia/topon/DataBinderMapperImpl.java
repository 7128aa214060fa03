package com.welsalia.topon;

import androidx.databinding.DataBinderMapper;

/**
 * This module has no binding layouts, so its mapper holds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
