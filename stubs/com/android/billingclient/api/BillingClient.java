package com.android.billingclient.api;

/**
 * Stand-in for Google Play billing: the store answers that nothing was bought. Only a test's own
 * call adds to purchased.
 */
public class BillingClient
{
    public static final java.util.Set<String> purchased = new java.util.HashSet<String>();

    private boolean connected;

    /**
     * Connects at once and takes no listener, unlike the library's asynchronous startConnection.
     */
    public void startConnection()
    {
        connected = true;
    }

    public boolean isReady()
    {
        return connected;
    }

    public boolean isPurchased(String product)
    {
        return isReady() && purchased.contains(product);
    }

    public void endConnection()
    {
        connected = false;
    }
}
