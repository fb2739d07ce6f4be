// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATBiddingResult), which no registry serves.
// A bid an adapter reports; nothing in the stand-in holds an auction, so the bid is not kept.
package com.anythink.core.api;

public class ATBiddingResult {

    private ATBiddingResult() {
    }

    public static ATBiddingResult success(double price, String token, Object notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult();
    }
}
