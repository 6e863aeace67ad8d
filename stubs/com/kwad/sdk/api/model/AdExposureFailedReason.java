/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {

    public AdExposureFailedReason setWinEcpm(int winEcpm) {
        return this;
    }

    public AdExposureFailedReason setAdnType(int adnType) {
        return this;
    }

    public AdExposureFailedReason setAdnName(String adnName) {
        return this;
    }

    public AdExposureFailedReason setAdnMaterialType(int materialType) {
        return this;
    }

    public AdExposureFailedReason setAdnMaterialUrl(String materialUrl) {
        return this;
    }
}
