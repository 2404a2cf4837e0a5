/*
 * Holds the panel API base address as a public, reassignable static string.
 */
package com;

public class PanelUrl {
	
	public static String _panelUrl = "https://panel.example/api/";
}
