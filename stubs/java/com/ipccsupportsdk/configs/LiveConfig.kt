// Stand-in for the vendor call-centre SDK (com.ipccsupportsdk): plain, no network; only the members the app calls (its R comes from aapt).
package com.ipccsupportsdk.configs

/** The call centre's connection settings, as the app's config gives them. */
data class LiveConfig(
    val baseUrl: String?,
    val port: Int,
    val sipProxy: String?,
    val domainHtml: String?,
    val chatUrl: String?,
    val callFlow: String?,
    val videoCallFlow: String?,
    val hashingKey: String?,
    val isUseTCP: Boolean
)
