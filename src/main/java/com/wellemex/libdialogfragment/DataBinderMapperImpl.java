package com.wellemex.libdialogfragment;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the libdialogfragment package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
