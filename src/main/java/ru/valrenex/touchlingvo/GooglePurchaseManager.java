/*
 * When start() runs, connects a BillingClient and switches the game's user to Premium only if that
 * client reports the premium product as bought; otherwise the user's type is left as it was.
 * dispose() ends the connection and needs start() to have run first, because billingClient is null
 * until then.
 */
package ru.valrenex.touchlingvo;

import com.android.billingclient.api.BillingClient;

/**
 * Asks Google Play whether premium was bought; only then is the user made premium.
 */
public class GooglePurchaseManager
{
    static final String PREMIUM = "premium";

    private final TouchlingvoGame core;
    BillingClient billingClient;

    public GooglePurchaseManager(TouchlingvoGame core)
    {
        this.core = core;
    }

    public void start()
    {
        billingClient = new BillingClient();
        billingClient.startConnection();
        if (billingClient.isPurchased(PREMIUM))
        {
            core.user.setType(UserType.Premium);
        }
    }

    public void dispose()
    {
        billingClient.endConnection();
    }
}
