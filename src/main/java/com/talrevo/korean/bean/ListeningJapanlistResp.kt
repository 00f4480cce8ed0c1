/*
 * Response holding listening course entries, a total and the user's exercise count.
 */
package com.talrevo.korean.bean

data class ListeningJapanlistResp(
    val listeningJapanDOS: List<ListeningJapanDOS>,
    val total: Int,
    val userExerciseNum: Int
)
