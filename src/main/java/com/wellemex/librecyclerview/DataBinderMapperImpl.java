package com.wellemex.librecyclerview;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the librecyclerview package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
