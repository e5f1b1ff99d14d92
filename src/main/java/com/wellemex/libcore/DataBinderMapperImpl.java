package com.wellemex.libcore;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the libcore package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
