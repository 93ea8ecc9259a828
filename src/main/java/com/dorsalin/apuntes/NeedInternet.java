/*
 * Declares the connectivity check that MainActivity implements and calls before loading content.
 */
package com.dorsalin.apuntes;

interface NeedInternet {
    boolean isNetworkAvailable();
}
