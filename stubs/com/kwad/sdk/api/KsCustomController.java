/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk.api;

/** The app's limits on what device data the SDK may read. */
public abstract class KsCustomController {
}
