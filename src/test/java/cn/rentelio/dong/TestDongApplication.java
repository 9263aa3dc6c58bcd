package cn.rentelio.dong;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric: SoLoader finds no native library folder here, so it is put in
 * test mode before the app's own Application starts; Fresco's native memory library isn't here
 * either, so Fresco is initialised again with Java memory chunks.
 */
public class TestDongApplication extends DongApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}
