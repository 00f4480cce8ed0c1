package com.talrevo.korean.bean

/**
 * The reply of app/thyLogin. No screen reads a field of it.
 */
class ThyLoginBean
