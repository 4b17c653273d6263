/*
 * Failure listener for Lottie composition loads. Socket, channel, interrupted-I/O, protocol, SSL,
 * unknown-host and unknown-service failures are logged as warnings. Any other throwable is
 * rethrown as an IllegalStateException from the listener.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieLoadErrorHandler implements LottieListener {
   @Override
   public final void onResult(Object object) {
      // The argument is cast without a check, so it must be a Throwable.
      Throwable throwable = (Throwable)object;
      ThreadLocal pathMeasure = PathUtils.PATH_MEASURE;
      // Network failures are only logged; anything else means the composition itself is broken
      boolean networkError = throwable instanceof SocketException
              || throwable instanceof ClosedChannelException
              || throwable instanceof InterruptedIOException
              || throwable instanceof ProtocolException
              || throwable instanceof SSLException
              || throwable instanceof UnknownHostException
              || throwable instanceof UnknownServiceException;

      if (networkError) {
         com.airbnb.lottie.utils.Logger.warning("Unable to load composition.", throwable);
      } else {
         // Keeps the original throwable as the cause, so its stack trace stays with the new
         // exception.
         throw new IllegalStateException("Unable to parse composition", throwable);
      }
   }
}
