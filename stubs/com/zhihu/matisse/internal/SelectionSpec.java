// Stand-in for Matisse (com.zhihu.matisse, not served): the settings of the picker being opened.
package com.zhihu.matisse.internal;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public final class SelectionSpec {
    public static Set<MimeType> mimeTypes = MimeType.ofAll();
    public static int maxSelectable = 1;
    public static ImageEngine imageEngine = new GlideEngine();

    public static final String EXTRA_RESULT_PATHS = "com.zhihu.matisse.result.paths";

    private SelectionSpec() {
    }
}
