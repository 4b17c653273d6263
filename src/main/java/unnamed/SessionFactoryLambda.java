/*
 * Zero-argument function that, when invoked, submits a new SessionTask built from the captured
 * engine, source and context to the engine's current scope, and returns what submit returns.
 */
package unnamed;

public final class SessionFactoryLambda extends ArityLambda implements NoArgFunction {

	public SessionFactoryLambda(SessionEngine owner, SessionSource source, SessionContext context) {
		// Arity 0 matches invoke taking no arguments.
		super(0);
		this.owner = owner;
		this.source = source;
		this.context = context;
	}

	@Override
	public final Object invoke() {
		SessionEngine receiver = this.owner;
		SessionEngine engine = receiver;
		return engine.scope.current()
				.submit(new SessionTask(engine, source, context));
	}

	public final SessionEngine owner;
	public final SessionSource source;
	public final SessionContext context;
}
