/*
 * Names two chart styles: a line graph and a bar chart.
 */
package com.talrevo.korean.utils

enum class LineType {
    LINE_GRAPH,
    BAR_CHART
}
