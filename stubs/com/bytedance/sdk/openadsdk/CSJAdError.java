/* Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: only what the project calls. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
