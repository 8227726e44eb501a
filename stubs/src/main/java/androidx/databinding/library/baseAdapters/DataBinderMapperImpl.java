/*
 * Stand-in for data binding's base-adapters mapper (databinding-adapters isn't served); it maps
 * nothing. See androidx.databinding.DataBinderMapper.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
