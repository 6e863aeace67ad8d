/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.comm.listeners;

/** Asks the app to confirm an app download that an ad starts. */
public interface DownloadConfirmListener {
}
