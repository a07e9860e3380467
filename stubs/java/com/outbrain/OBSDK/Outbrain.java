// Stand-in for the Outbrain SDK (not served here): only its entry class, which the integration
// check looks for. No Outbrain renderer exists, so Outbrain placements have no fill.
package com.outbrain.OBSDK;

public final class Outbrain {
    private Outbrain() {
    }
}
