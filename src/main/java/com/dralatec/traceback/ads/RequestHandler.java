package com.dralatec.traceback.ads;

/**
 * Abstract base for handlers.
 * Each handler processes an AdRequest2 and returns an AdResult.
 */
public abstract class RequestHandler {

    public abstract AdResult handle(AdRequest2 request, AdContext context);

}
