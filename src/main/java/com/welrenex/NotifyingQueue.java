/*
 * Wakes every waiting thread after each push, even one that throws; notifyAll needs the monitor
 * that the synchronized method holds.
 */
package com.welrenex;

public class NotifyingQueue extends Holder<QueueEntry> {
  public final EventLoop owner;
  
  public NotifyingQueue(final EventLoop pOwner) {
    owner = pOwner;
  }
  
  @Override
  public synchronized void push(final QueueEntry pE) {
    try {
      super.push(pE);
    } finally {
      notifyAll();
    }
  }
}
