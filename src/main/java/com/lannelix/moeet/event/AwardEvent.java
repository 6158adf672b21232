package com.lannelix.moeet.event;

/** Posted by the award screen when a dress is won; being a DressEvent, it reaches its subscribers too. */
public class AwardEvent extends DressEvent {
}
