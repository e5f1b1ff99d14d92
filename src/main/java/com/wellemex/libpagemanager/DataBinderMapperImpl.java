package com.wellemex.libpagemanager;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the libpagemanager package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
