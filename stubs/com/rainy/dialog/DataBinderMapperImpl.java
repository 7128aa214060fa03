/*
 * Stand-in for the mapper of the outside dialog library, which can't be had here: it holds no
 * layouts.
 */
package com.rainy.dialog;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
