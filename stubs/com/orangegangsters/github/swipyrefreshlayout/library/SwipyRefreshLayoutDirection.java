// Stand-in for the SwipyRefreshLayout library's direction enum: which edge a refresh was pulled
// from (TOP or BOTTOM); BOTH names a layout that accepts either.
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTH, BOTTOM
}
