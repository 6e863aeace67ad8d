/*
 * Declares an empty public class with no members.
 */
package com.ls.rxgame.kuaishou;

public class TestCommonData {
}
