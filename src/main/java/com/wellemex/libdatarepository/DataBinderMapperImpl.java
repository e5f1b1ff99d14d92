package com.wellemex.libdatarepository;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the libdatarepository package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
