/*
 * Holds compile-time constants for the privacy policy, how-it-works and developer pages, a
 * consultant site, and the support email address.
 */
package com.cyviren.fatturaelettronica.utils

class Constants {
    companion object {
        const val PRIVACY_POLICY_URL = "https://developer.example/privacy_policy/fattura_elettronica/privacy_policy.html"
        const val HOW_IT_WORKS_URL = "https://developer.example/apps/fatturaElettronica/how_it_works.html"
        const val DEVELOPER_URL = "https://developer.example/"
        const val CONSULTANT_URL = "https://consultant.example/"
        const val SUPPORT_EMAIL = "support@developer.example"
    }
}
