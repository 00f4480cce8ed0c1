package com.talrevo.korean.ui.view

/**
 * One entry of StringToKana: the marked character ("*x" or "#x") and how often it was written, null
 * when not yet known.
 */
data class Kana(val kana: String, val writtenLevel: Int?)

/**
 * A card of RepetitivePickGenerate: the picked index, whether it was answered, the picked entry and
 * its answers.
 */
data class Question(val index: Int, val answered: Boolean, val kana: Kana, val answers: MutableList<Answer>)

data class Answer(val text: String, val isCorrect: Boolean)
