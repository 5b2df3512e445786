/*
 * Stand-in for Data Binding's base adapters mapper (androidx.databinding, not served).
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
