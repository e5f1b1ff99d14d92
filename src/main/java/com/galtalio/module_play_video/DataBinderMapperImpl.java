package com.galtalio.module_play_video;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the module_play_video package: it has no binding layouts, so every lookup resolves nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
