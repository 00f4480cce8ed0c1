package com.talrevo.korean.bean

/**
 * The data of LiveDaysResp. No screen reads a field of it.
 */
class LiveDaysData
