package com.torlator.awe.brag.zenddesk

/**
 * Where BRAG feedback goes: the Zendesk account's base URL (tickets are posted to
 * api/v2/tickets.json under it) and the API user and token allowed to create tickets there. The
 * BRAG app id is put into each ticket as its external id.
 */
data class ZendeskConfig(
        val appId: String,
        val serviceBaseUrl: String = "https://zendesk.example/",
        val apiUsername: String = "YOUR_ZENDESK_API_USERNAME",
        val apiKey: String = "YOUR_ZENDESK_API_KEY"
)
