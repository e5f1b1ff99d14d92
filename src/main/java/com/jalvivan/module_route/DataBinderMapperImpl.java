package com.jalvivan.module_route;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the module_route package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
