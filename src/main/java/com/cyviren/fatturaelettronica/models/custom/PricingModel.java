package com.cyviren.fatturaelettronica.models.custom;

import com.cyviren.fatturaelettronica.utils.AppPreferences;
import com.cyviren.fatturaelettronica.utils.PricingType;
import com.cyviren.fatturaelettronica.utils.PricingUtils;

/**
 * Data class for handling billing's purchase option.
 */
@SuppressWarnings("unused")
public class PricingModel
{
    String identifier;
    String title;
    String description;
    String price;

    public PricingModel(String identifier, String title, String description, String price) {
        this.identifier = identifier;
        this.title = title;
        this.description = description;
        this.price = price;
    }

    // Helpers
    public Boolean isCurrentPlan() {                                                    // Check if the pricing plan is the user's current one
        // equals compares the boxed values. Using == would compare Integer references and can miss
        // equal counts.
        return Integer.valueOf(AppPreferences.Companion.getMaxInvoicesNumKey()).equals(this.getInvoicesMaxValue());
    }
    public Boolean shouldBeVisible() {                                                  // Check if the pricing plan allows at least as many invoices as the user's current plan
        Integer userInvoicesNum = AppPreferences.Companion.getMaxInvoicesNumKey();
        // Both sides are unboxed here, so a null from the preference or the pricing lookup would
        // throw NullPointerException.
        return this.getInvoicesMaxValue() >= userInvoicesNum;
    }

    // Getter
    public String getIdentifier() {
        return this.identifier;
    }
    public String getTitle() {
        return this.title;
    }
    public String getDescription() {
        return this.description;
    }
    public String getPrice() {
        return this.price;
    }
    public Integer getInvoicesMaxValue() {
        // The invoice limit is not stored. It is derived from the identifier on every call.
        PricingType type = PricingType.Companion.from(this.identifier);
        return PricingUtils.Companion.getInvoicesMaxValue(type);
    }
    public Boolean getIsSale() {
        // This is a plain, case-sensitive substring test. An identifier like "pro_sale_unlimited"
        // counts as both sale and unlimited. A null identifier throws.
        return this.identifier.contains("sale");
    }
    public Boolean getIsUnlimited() {
        return this.identifier.contains("unlimited");
    }
}
