/*
 * Builds a fake linear schedule of one-hour LinearAsset slots, one for every hour of eleven days
 * around today, and gives each slot a randomly chosen description. Start and end are epoch seconds
 * taken from Joda DateTime millis, and each asset's first argument is its start millis written as
 * a string.
 */
package com.torlator.awe.ui.linear

import com.syladex.awe.core.linear.LinearAsset

import java.util.Random
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

/**
 * Builds hourly placeholder assets for the days from two days ago to eight days ahead.
 */
fun createDebugAssets(): List<LinearAsset> {
    // This is a local extension lambda, so any Long can call it. TimeUnit truncates, so 1500 ms
    // becomes 1 second.
    val milliSecondsToSeconds: Long.() -> Long =
        { TimeUnit.MILLISECONDS.toSeconds(this) }

    val descriptions = listOf(
        "Dummy descriptions.",
        "Simple Description.",
        "Single line description",
        "There was no ice cream in the freezer, nor did they have money to go to the store. Yeah, I think it's a good environment for learning English. Two seats were vacant. She did her best to help him.",
        "The sky is clear; the stars are twinkling. We have a lot of rain in June. Tom got a small piece of pie. Italy is my favorite country; in fact, I plan to spend two weeks there next year.",
        "I would have gotten the promotion, but my attendance wasn’t good enough. I want to buy a onesie… but know it won’t suit me I think I will buy the red car, or I will lease the blue one. He turned in the research paper on Friday; otherwise, he would have not passed the class.",
        "I am never at home on Sundays. A song can make or ruin a person’s day if they let it get to them. Hurry! He ran out of money, so he had to stop playing poker.",
        "Two seats were vacant. What was the person thinking when they discovered cow’s milk was fine for human consumption… and why did they do it in the first place!? The book is in front of the table. The body may perhaps compensates for the loss of a true metaphysics.",
        "They got there early, and they got really good seats. I was very proud of my nickname throughout high school but today- I couldn’t be any different to what my nickname was. She only paints with bold colors; she does not like pastels. She was too short to see over the fence.",
        "The mysterious diary records the voice. She wrote him a long letter, but he didn't read it. It was getting dark, and we weren’t there yet. Wow, does that work?",
        "A glittering gem is not enough. The sky is clear; the stars are twinkling. If you like tuna and tomato sauce- try combining the two. It’s really not as bad as it sounds. Yeah, I think it's a good environment for learning English."
    )
    // The start of the current day in the default time zone, which every day offset below is
    // counted from.
    val today = DateTime.now().withTimeAtStartOfDay()

    // Day offsets -2..8 give 11 days and hours 0..23 give 24 slots. That yields 11 × 24 = 264
    // assets.
    return ArrayList<LinearAsset>()
        .apply {
            (-2..8).forEach { dayOffset ->
                val day = today.plusDays(dayOffset).withTimeAtStartOfDay()
                (0..23).forEach { hour ->

                    val scheduledAt = day.plusHours(hour)
                    // Add description
                    val random = Random()
                    // nextInt returns a value in 0 until descriptions.size, so with 11 entries the
                    // index runs from 0 to 10. A new Random is made for each slot.
                    val index = random.nextInt(descriptions.size)
                    val description = descriptions[index]

                    // Worked example: if scheduledAt were 3_600_000 ms, startSeconds would be 3600
                    // and endSeconds 7200, so each slot spans exactly 3600 seconds.
                    val scheduleTime = scheduledAt.millis
                    val startSeconds = scheduleTime.milliSecondsToSeconds()
                    val endSeconds = scheduledAt.plusHours(1).millis.milliSecondsToSeconds()
                    // The first argument is the start millis as a decimal string, and each slot
                    // starts at a different instant. The titles include the hour, from 0 to 23.
                    add(
                        LinearAsset(
                            "$scheduleTime",
                            startSeconds,
                            endSeconds,
                            "Watcher $hour",
                            "Dummy Title $hour",
                            "TV-PG",
                            description,
                            false
                        )
                    )
                }
            }
        }
}
