/*
 * Gives abstract container screen items one list of ScreenContent under the "contents" key, which
 * BoxContainer and DeckContainer inherit.
 */
package com.obvivio.infoapp.model.elements;

import java.util.List;

public abstract class ContainerItem extends ScreenItem
{
	public static final String PROP_CONTENTS = "contents";
	
	public List<ScreenContent> getLayoutContents( )
	{
		return (List<ScreenContent>)propValues.get( PROP_CONTENTS );
	}
	public void setLayoutContents( List<ScreenContent> contents )
	{
		propValues.put( PROP_CONTENTS, contents );
	}
}
