/* Stand-in for the TopOn ad SDK, which no registry here serves: only what the project calls. */
package com.anythink.core.api;

import standin.StandIn;

/** Shared by the TopOn stand-in's ad kinds (belongs to no SDK): a load fills unless the placement id is empty. */
public final class StandInLoad {

    private StandInLoad() {
    }

    public interface Result {
        void filled();

        void failed(AdError error);
    }

    public static void load(final String placementId, final Result result) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.noFill(placementId)) {
                    result.failed(new AdError("no fill: " + placementId));
                } else {
                    result.filled();
                }
            }
        });
    }
}
