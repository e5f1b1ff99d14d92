package com.jalvivan.libbasecoreui;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the libbasecoreui package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
