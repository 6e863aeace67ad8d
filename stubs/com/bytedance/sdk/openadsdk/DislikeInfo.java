/* Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: only what the project calls. */
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

public class DislikeInfo {

    public List<FilterWord> getFilterWords() {
        return Collections.singletonList(new FilterWord("不感兴趣"));
    }
}
