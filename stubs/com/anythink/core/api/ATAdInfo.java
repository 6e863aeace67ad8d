/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.core.api;

/** What TopOn tells about a filled ad: the network that served it and its placement. */
public class ATAdInfo {

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always "TopOn" in this stub; the TopOn SDK names the network that actually filled the ad.
     */
    public String getNetworkName() {
        return "TopOn";
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return 0;
    }

    public int getAdSourceAdType() {
        return 0;
    }

    public String getEncEcpmInfo() {
        return "";
    }

    public String getEcpmPrecision() {
        return "estimated";
    }

    public String getCustomRule() {
        return "";
    }

    public String getCountry() {
        return "CN";
    }

    public String getCurrency() {
        return "CNY";
    }

    public String getChannel() {
        return "";
    }

    public String getAdsourceId() {
        return placementId;
    }

    public String getAdSourceCustomExt() {
        return "";
    }

    public int getAdNetworkType() {
        return 0;
    }

    public String getFormat() {
        return "";
    }

    public String getRequestId() {
        return placementId;
    }

    public String getRewardUserCustomData() {
        return "";
    }

    public int getDismissType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{network=" + getNetworkName() + ", placement=" + placementId + "}";
    }
}
