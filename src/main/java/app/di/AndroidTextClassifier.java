/*
 * Connects the platform TextClassifier to the EntityConfigs API. On Android P and later, both link
 * generation and classification go to the platform classifier, and the results are converted to
 * compat types. Older releases use a shared ClassifierFactory for links and the span-based
 * classifyText call for classification. Both operations first assert that they are off the main
 * thread.
 */
package app.di;

import android.content.Context;
import android.os.Build;
import android.text.SpannedString;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class AndroidTextClassifier extends EntityConfigs {

  public final Context context;

  public final TextClassifier classifier;

  public final ClassifierFactory fallback;

  public AndroidTextClassifier(Context context, TextClassifier classifier) {
    super();
    this.context = Objects.requireNonNull(context);
    this.classifier = Objects.requireNonNull(classifier);
    // The factory is built from the application context on the first construction; later instances
    // reuse that one object, whatever context they are given.
    if (ClassifierFactory.instance == null) {
      ClassifierFactory.instance =
          new ClassifierFactory(new ClassifierFactory.Config(context.getApplicationContext()));
    }
    this.fallback = ClassifierFactory.instance;
  }

  @Override
  public final TextLinksCompat generateLinks(TextLinksCompat.RequestBuilder request) {
    assertNotOnMainThread();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      TextLinks links = classifier.generateLinks(request.build2());
      // Converts the platform links into their compat form.
      SpannedString text = request.text;
      Collection<TextLinks.TextLink> platformLinks = links.getLinks();
      String textString = text.toString();
      // Each platform link keeps its span and gets a map from every entity type to its confidence
      // score, sized to the entity count. The result pairs these links with the request text as a
      // String.
      ArrayList compatLinks = new ArrayList();
      for (TextLinks.TextLink link : platformLinks) {
        int start = link.getStart();
        int end = link.getEnd();
        int entityCount = link.getEntityCount();
        CompactArrayMap<String, Float> entityScores = new CompactArrayMap<>(entityCount);
        for (int i = 0; i < entityCount; i++) {
          String entity = link.getEntity(i);
          entityScores.put(entity, link.getConfidenceScore(entity));
        }
        compatLinks.add(new TextLinksCompat.TextLink(start, end, entityScores));
      }
      return new TextLinksCompat(textString, compatLinks);
    } else {
      return fallback.generateLinks(request);
    }
  }

  @Override
  public final ClassificationResult classifyText(ClassificationResult.Request request) {
    assertNotOnMainThread();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      TextClassification textClassification =
          classifier.classifyText((TextClassification.Request) request.build());
      return ClassificationResult.of(context, textClassification);
    } else {
      // Before P, the request's text and span are passed directly, with a null default locale
      // list.
      final TextClassification textClassification =
          classifier.classifyText(
              request.text, request.start, request.end, null);
      return ClassificationResult.of(context, textClassification);
    }
  }
}
