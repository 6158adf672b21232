package com.lannelix.moeet.converter;

/**
 * A {@link RuntimeException} thrown when a message cannot be sent to a {@link MessageQueueHandler}.
 */
public class HandlerException extends RuntimeException
{
    /**
     * Unchecked. Thrown by MessageQueueHandler when sendMessage returns false, as it does when the
     * looper is quitting.
     */
    private static final long serialVersionUID = -1L;

    public HandlerException(String message)
    {
        super(message);
    }

    public HandlerException(Throwable cause)
    {
        super(cause);
    }

    public HandlerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
