package com.renmedex.enjoylife;

/**
 * Empty final class with no members.
 */
public final class EnjoyLife{}
