package com.torlator.awe.brag.zenddesk

import com.torlator.awe.brag.zenddesk.model.TicketCreation

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Zendesk REST API, relative to ZendeskConfig.serviceBaseUrl.
 */
interface ZendeskService {

    /**
     * Creates a ticket. The body is sent as {"ticket": {...}}; the answer's body is not read, any
     * 2xx status completes.
     *
     * @param authorization the value of the Authorization header, e.g. "Basic ..." for token auth
     */
    @POST("api/v2/tickets.json")
    fun createTicket(@Header("Authorization") authorization: String, @Body ticketCreation: TicketCreation): Completable
}
