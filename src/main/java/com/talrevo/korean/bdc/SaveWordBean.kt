/*
 * Immutable record of a book id, a word id and a status; equality compares all three.
 */
package com.talrevo.korean.bdc

data class SaveWordBean(val bookId: Int, val wordId: Int, val status: Int)
