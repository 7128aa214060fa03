/*
 * Stand-in for the androidx.databinding base adapters' mapper, which no registry here serves: it
 * holds no layouts.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
