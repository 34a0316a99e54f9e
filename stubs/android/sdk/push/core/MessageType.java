package sdk.push.core;

/**
 * Stand-in for the second push SDK's kinds of realtime message that the client emits (no registry
 * serves the SDK): app events and tracked events.
 */
public enum MessageType {
    event,
    track
}
