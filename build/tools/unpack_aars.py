#!/usr/bin/env python3
"""Unpacks the Android libraries (AARs) for the build.

usage: unpack_aars.py AAR_DIR CLASSES_DIR RES_DIR

- the classes of each AAR (classes.jar and libs/*.jar) go into CLASSES_DIR, which Maven then jars;
- its AndroidManifest.xml, R.txt and res/ go into RES_DIR/<aar name>/, rewritten where aapt 1 cannot read
  what newer build tools accept (see ../../README.md, "Build").
"""
import io, os, re, shutil, sys, zipfile

ANDROID_NS_ATTR = re.compile(r'<attr\s[^>]*name="android:[^"]+"[^>]*>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub('', text)
    text = ANDROID_NS_ATTR.sub(lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'<item\s+name="android:lStar"[^>]*>[^<]*</item>', '', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return dedupe_styleable_attrs(text)


def dedupe_styleable_attrs(text):
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)


def rewrite_other(text, macros):
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return text


def too_new(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return m is not None and int(m.group(1)) >= 30


def unpack(aar, classes_dir, res_dir):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for jar in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                for entry in j.namelist():
                    if entry.endswith('/') or entry == 'META-INF/MANIFEST.MF' or entry.endswith('module-info.class'):
                        continue
                    target = os.path.join(classes_dir, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(j.read(entry))
        out = os.path.join(res_dir, name)
        entries = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        macros = {}
        for n in entries:
            if n.startswith('res/values') and n.endswith('.xml'):
                for m in MACRO.finditer(z.read(n).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        for n in entries:
            folder = n.split('/')[1]
            if too_new(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                text = rewrite_values(text, macros) if folder.startswith('values') else rewrite_other(text, macros)
                data = text.encode('utf-8')
            target = os.path.join(out, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(data)
        for n in ('AndroidManifest.xml', 'R.txt'):
            if n in z.namelist():
                os.makedirs(out, exist_ok=True)
                with open(os.path.join(out, n), 'wb') as f:
                    f.write(z.read(n))


def main():
    aar_dir, classes_dir, res_dir = sys.argv[1:4]
    shutil.rmtree(res_dir, ignore_errors=True)
    os.makedirs(classes_dir, exist_ok=True)
    for f in sorted(os.listdir(aar_dir)):
        if f.endswith('.aar'):
            unpack(os.path.join(aar_dir, f), classes_dir, res_dir)


if __name__ == '__main__':
    main()
