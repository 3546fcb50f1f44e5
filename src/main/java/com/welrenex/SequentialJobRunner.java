/*
 * Drains a JobQueue in batches. Under the queue's lock it polls up to the batch size, prepares the
 * owner, processes the batch and keeps pulling batches while more remain. If prepare or process
 * throws, or some jobs are not returned as done, the leftovers are added back to the queue and
 * passed to requeue, and the run ends.
 */
package com.welrenex;

import java.util.ArrayList;
import java.util.List;

public class SequentialJobRunner implements Runnable {
	
	public final JobQueue owner;
	public final boolean drainAll;
	
	public SequentialJobRunner(JobQueue owner, boolean drainAll) {
		this.owner = owner;
		this.drainAll = drainAll;
	}

	@Override
	public void run() {
		

		List<JobRequest> local = new ArrayList<JobRequest>();
		
		
		synchronized(JobQueue.getQueue(owner)){
			// A queue that is empty on the first poll calls onEmpty and returns without calling
			// prepare.
			for(int i=0;i<JobQueue.getBatchSize(owner);i++){
				
				JobRequest toProcess = JobQueue.getQueue(owner).poll();
				if(toProcess!=null){
					local.add(toProcess);
				}else if(local.size()==0){
					owner.onEmpty();
					return;
				}else{
					break;
				}
				
			}
		}
		
		try {
			owner.prepare();
		} catch (JobException e) {
			JobQueue.getLog().warn(JobQueue.getName(owner) + " <SequentialJobRunner><1>, COULD NOT PREPARE:",e);
			synchronized(JobQueue.getQueue(owner)){
				JobQueue.getQueue(owner).addAll(local);
				owner.requeue(local);
			}
			return;
		}
		
		while (true){
			try { 
				List<JobRequest> done = owner.process(local);
				// A null result counts as nothing done, so the whole batch is requeued.
				if( done != null){
					local.removeAll(done);
				}
				if(local.size()>0){
					synchronized(JobQueue.getQueue(owner)){
						JobQueue.getQueue(owner).addAll(local);
						owner.requeue(local);
						return;
					}
				}
			} catch (JobException e) {
				JobQueue.getLog().warn(JobQueue.getName(owner) + " <SequentialJobRunner><2>, Error: " + e.getMessage() + " " + e.getCause().toString(),e);
				synchronized(JobQueue.getQueue(owner)){
					JobQueue.getQueue(owner).addAll(local);
					owner.requeue(local);
					return;
				}
			}
			// local is always empty here, since any leftovers caused a return above.
			if(JobQueue.hasMore(owner)){
				synchronized(JobQueue.getQueue(owner)){
					// When batching without drainAll, a partial batch is left waiting. For
					// example, with batch size 10 and 4 queued, the run stops.
					if(JobQueue.isBatching(owner)){
						if(drainAll==false){
							if((JobQueue.getQueue(owner).size()<JobQueue.getBatchSize(owner))){
								break;
							}
						}
					}		
					for(int i=0;i<JobQueue.getBatchSize(owner);i++){
						
						JobRequest toProcess = JobQueue.getQueue(owner).poll();
						if(toProcess!=null){
							local.add(toProcess);
						}else if(local.size()==0){
							owner.onEmpty();
							return;
						}else{
							break;
						}
						
					}
				}
			}else{
				break;
			}
			
		}
	}
}
